package com.dornetor.bean;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * One row of the city list: the name shown (and indexed by) and the second value it was built with.
 */
public class UserEntity implements IndexableEntity {

    private String nick;
    private String mobile;
    private String pinyin;

    public UserEntity(String nick, String mobile) {
        this.nick = nick;
        this.mobile = mobile;
    }

    public String getNick() {
        return nick;
    }

    @Override
    public String getFieldIndexBy() {
        return nick;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.nick = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
