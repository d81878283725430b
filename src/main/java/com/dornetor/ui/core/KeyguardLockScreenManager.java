package com.dornetor.ui.core;

/**
 * Lock-screen check of the security screen. SecurityCenterActivity only holds a field of this type
 * and never creates one, so it has no members.
 */
public class KeyguardLockScreenManager {
}
