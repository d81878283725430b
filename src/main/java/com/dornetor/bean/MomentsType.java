/*
 * Shared int constants, implicitly public static final, for content kinds: 0, 1, 2, 4.
 */
package com.dornetor.bean;

public interface MomentsType {
    /**
     * 空白
     */
    int EMPTY_CONTENT = 0;

    /**
     * 纯文字
     */
    int TEXT_ONLY = 1;

    /**
     * 多图
     */
    int MULTI_IMAGES = 2;

    /**
     * 主体+标题+链接
     */
    int WEB = 4;
}
