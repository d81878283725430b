/*
 * Base type that gives any subclass a mutable boolean selection flag.
 */
package com.dornetor.bean;

public class SelectedBean {
    private boolean isSelected;
    public boolean isSelected() {
        return isSelected;
    }
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

}
