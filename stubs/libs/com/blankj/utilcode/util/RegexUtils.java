// Stand-in for AndroidUtilCode's RegexUtils (not usable beside the support library).
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public final class RegexUtils {

    /** A mainland mobile number: 11 digits, starting 13 to 19. */
    private static final String MOBILE = "1[3-9]\\d{9}";

    private RegexUtils() {
    }

    public static boolean isMobileExact(CharSequence input) {
        return isMatch(MOBILE, input);
    }

    public static boolean isMatch(String regex, CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
