package com.lansano.otpublishers.headless.cmp.ui.datamodels

/** A vendor's consent: refused, given, always active (no choice), or no toggle shown. */
enum class ConsentStatus { Deny, Grant, AlwaysActive, NoToggle }
