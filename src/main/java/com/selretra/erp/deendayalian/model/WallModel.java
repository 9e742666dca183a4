package com.selretra.erp.deendayalian.model;

/**
 * Element type of the (never filled) wall list of the wall screen. No caller reads or writes any
 * member.
 */
public class WallModel {
}
