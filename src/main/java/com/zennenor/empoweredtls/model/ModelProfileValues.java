package com.zennenor.empoweredtls.model;

public class ModelProfileValues<K extends CharSequence, V extends CharSequence> {
    private K key;
    private V value;

    public ModelProfileValues(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }
}
