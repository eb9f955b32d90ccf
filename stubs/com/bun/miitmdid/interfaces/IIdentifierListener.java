// Stands in for the MSA device-id (OAID) SDK (com.bun.miitmdid), which is not on Maven Central.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {

    void onSupport(IdSupplier idSupplier);
}
