package com.aldabex.mobile.common;

public enum RequestType {
    GET,
    POST
}
