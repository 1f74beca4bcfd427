package com.zennenor.empoweredtls.Assymetric;

/** An entry of the asymmetric image grid (AdapterStaggeredImages). */
public interface AsymmetricItem {
}
