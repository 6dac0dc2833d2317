/*
 * Each renewal kind maps to a service id, and the createOrder extension sends that id with an
 * empty list.
 */
package com.syvolin.goods.train.client.ui.home

import com.syvolin.goods.train.client.ui.personalCenter.PersonalCenterViewModel

/**
 * The renewal services the expiring-documents ticker can order, by the business id of the
 * service catalogue (carinfo/cm/businessList).
 */
enum class BusType(val businessId: String) {
    CERTIFICATE("4"),
    DRIVING("6"),
    ANNUAL_INSPECTION("60"),
    /**
     * Both insurance kinds use id "15", so they order the same service.
     */
    COMPULSORY_INSURANCE("15"),
    COMMERCIAL_INSURANCE("15")
}

/** Orders the renewal service of type; the staff who take the order find the vehicle. */
fun PersonalCenterViewModel.createOrder(type: BusType) = createOrder(type.businessId, listOf())
