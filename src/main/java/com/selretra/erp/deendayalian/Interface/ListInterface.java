/*
 * Empty marker interface that declares no methods and requires nothing of implementers.
 */
package com.selretra.erp.deendayalian.Interface;

public interface ListInterface {
}
