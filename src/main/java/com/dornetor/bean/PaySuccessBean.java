/*
 * Plain two-level holder with no logic: top-level result, message and status strings wrap a nested
 * DataBean that carries the order and payment details. Values go in through the setters and come
 * back unchanged through the getters, and no field is computed, checked or converted. Because the
 * outer toString concatenates data, it calls DataBean's toString, so one call prints the whole
 * tree.
 */
package com.dornetor.bean;

/**
 *
 * 获取支付成功界面
 */

public class PaySuccessBean {

    private String result;
    /**
     * Stays null until setData is called, and toString then prints the word null for it instead of
     * a nested block.
     */
    private DataBean data;
    private String message;
    /**
     * Status is held as a String, so any comparison a caller makes has to be a string comparison,
     * not a numeric one.
     */
    private String status;

    @Override
    public String toString() {
        // String concatenation turns any null String field into the text null, so this method
        // never throws on unset fields.
        return "PaySuccessBean{" +
                "result='" + result + '\'' +
                ", data=" + data +
                ", message='" + message + '\'' +
                ", status='" + status + '\'' +
                '}';
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested class, so it can be created and filled without an enclosing PaySuccessBean
     * instance.
     */
    public static class DataBean {

        /**
         * Primitive field, so it reads as 0.0 rather than null when never set.
         */
        private double amount;
        /**
         * Primitive int; it defaults to 0 when never set.
         */
        private int tickets;
        private String payTypes;
        private String orderId;
        private String createDate2;
        private String icon;
        private String appointment;
        private String title;
        private String packageType;
        private String update_date;
        /**
         * Unlike amount and goodsMoney this is an int, so it holds only whole numbers and defaults
         * to 0.
         */
        private int zongMoney;
        private String createTime;
        private String succOrFailType;
        /**
         * Double, like amount; both default to 0.0 when never set.
         */
        private double goodsMoney;
        /**
         * Has its own getter and setter, placed first among the accessors below.
         */
        private String packageType2;

        @Override
        public String toString() {
            // Each String field is wrapped in single quotes in the output, while the numeric
            // fields are printed bare; a title of Gold prints as title='Gold'.
            return "DataBean{" +
                    "amount=" + amount +
                    ", tickets=" + tickets +
                    ", payTypes='" + payTypes + '\'' +
                    ", orderId='" + orderId + '\'' +
                    ", createDate2='" + createDate2 + '\'' +
                    ", icon='" + icon + '\'' +
                    ", appointment='" + appointment + '\'' +
                    ", title='" + title + '\'' +
                    ", packageType='" + packageType + '\'' +
                    ", update_date='" + update_date + '\'' +
                    ", zongMoney=" + zongMoney +
                    ", createTime='" + createTime + '\'' +
                    ", succOrFailType='" + succOrFailType + '\'' +
                    ", goodsMoney=" + goodsMoney +
                    '}';
        }

        public String getPackageType2() {
            return packageType2;
        }

        public void setPackageType2(String packageType2) {
            this.packageType2 = packageType2;
        }

        public double getGoodsMoney() {
            return goodsMoney;
        }

        public void setGoodsMoney(double goodsMoney) {
            this.goodsMoney = goodsMoney;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getTickets() {
            return tickets;
        }

        public void setTickets(int tickets) {
            this.tickets = tickets;
        }

        public String getPayTypes() {
            return payTypes;
        }

        public void setPayTypes(String payTypes) {
            this.payTypes = payTypes;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getCreateDate2() {
            return createDate2;
        }

        public void setCreateDate2(String createDate2) {
            this.createDate2 = createDate2;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getAppointment() {
            return appointment;
        }

        public void setAppointment(String appointment) {
            this.appointment = appointment;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPackageType() {
            return packageType;
        }

        public void setPackageType(String packageType) {
            this.packageType = packageType;
        }

        public String getUpdate_date() {
            return update_date;
        }

        public void setUpdate_date(String update_date) {
            this.update_date = update_date;
        }

        public int getZongMoney() {
            return zongMoney;
        }

        public void setZongMoney(int zongMoney) {
            this.zongMoney = zongMoney;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getSuccOrFailType() {
            return succOrFailType;
        }

        public void setSuccOrFailType(String succOrFailType) {
            this.succOrFailType = succOrFailType;
        }
    }
}
