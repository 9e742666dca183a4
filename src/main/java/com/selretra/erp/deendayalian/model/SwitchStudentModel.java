package com.selretra.erp.deendayalian.model;

/**
 * Element type of the (unused) switch-account list field. No caller reads or writes any member:
 * the accounts are listed as LoginUserModel rows.
 */
public class SwitchStudentModel {
}
