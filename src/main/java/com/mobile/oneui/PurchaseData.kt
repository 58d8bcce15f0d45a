package com.mobile.oneui

/** The stored purchase state (purchase_production.pb); unpaid until a purchase is recorded. */
data class PurchaseData(val purchased: Boolean = false)
