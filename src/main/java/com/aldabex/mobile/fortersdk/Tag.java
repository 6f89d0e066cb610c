package com.aldabex.mobile.fortersdk;

/**
 * Declares no members.
 */
public interface Tag {
}
