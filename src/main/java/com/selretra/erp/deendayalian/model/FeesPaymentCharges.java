package com.selretra.erp.deendayalian.model;

/**
 * Placeholder type of the (never filled) charges list in FessPaymentChargesAdapter. No caller
 * reads or writes any member: the charges shown per payment mode come from
 * FeesPaymentType.getCharges().
 */
public class FeesPaymentCharges {
}
