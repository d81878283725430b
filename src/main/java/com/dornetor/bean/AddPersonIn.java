/*
 * A write-only request object: it has setters but no getters, so its fields are read only by
 * reflection when serialized, for example by Gson into a JSON body. Field names become the JSON
 * keys unchanged, so renaming a field renames its key. Under Gson's defaults, a field never set
 * stays null and is left out of the JSON.
 */
package com.dornetor.bean;

public class AddPersonIn {

    private String name;
    private String cardNumber;
    private String orderId;
    private String userId;
    private String cardType;
    private String personType;
    /**
     * The weight is kept as text and sent exactly as set, with no unit or numeric check.
     */
    private String personWeight;
    private String phone;
    private String passengerId;

    public void setName(String name) {
        this.name = name;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setPersonType(String personType) {
        this.personType = personType;
    }

    public void setPersonWeight(String personWeight) {
        this.personWeight = personWeight;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }
}
