package com.selretra.erp.deendayalian.model;

/**
 * Element type of Global.classWorkModels. The classwork list creates one per reply row but never
 * fills or reads it (the list itself uses database.ClassWorkListModel), so it has no members.
 */
public class ClassWorkModel {
}
