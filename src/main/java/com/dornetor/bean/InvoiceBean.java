package com.dornetor.bean;

/**
 * Write-only invoice request: each field is a String set through its own setter, and no getter
 * exists, so values leave only through something that reads the fields directly. Setters store the
 * argument unchanged, so null, blank or malformed text, whether a tax number or an amount, is kept
 * as given.
 */
public class InvoiceBean {

    private String userId;
    private String orderId;
    private String invoiceType;
    private String invoice;
    private String taxNumber;
    /**
     * amount is text, so "100" and "100.00" are stored as different strings.
     */
    private String amount;
    private String contactAddress;
    /**
     * contactNum and contectPhone are separate fields, and contactAddress is separate from area
     * and detailAddress. Filling one leaves the others null.
     */
    private String contactNum;
    private String kaiHubank;
    private String kaiHuAccount;
    private String contact;
    private String contectPhone;
    private String area;
    private String detailAddress;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public void setContactNum(String contactNum) {
        this.contactNum = contactNum;
    }

    public void setKaiHubank(String kaiHubank) {
        this.kaiHubank = kaiHubank;
    }

    public void setKaiHuAccount(String kaiHuAccount) {
        this.kaiHuAccount = kaiHuAccount;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContectPhone(String contectPhone) {
        this.contectPhone = contectPhone;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }
}
