// Stand-in for photopicker's SelectModel (not served): single or multiple choice.
package com.lidong.photopicker;

public enum SelectModel {
    SINGLE, MULTI
}
