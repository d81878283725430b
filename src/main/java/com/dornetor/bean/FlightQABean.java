package com.dornetor.bean;

import java.util.List;

/**
 * Wraps a result string and a list of question-and-answer pairs. Each DataBean holds one pair as
 * text, and every field is exposed only through getters.
 */
public class FlightQABean {

    private String result;
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String question;
        private String answer;

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
