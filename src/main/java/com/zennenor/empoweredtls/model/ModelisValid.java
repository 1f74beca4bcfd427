package com.zennenor.empoweredtls.model;

import u9.c_2;

public class ModelisValid  {

    /**
     * This is false until set, since booleans default to false.
     */
    @c_2("isValid")
    private boolean isValid;

    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean isValid) {
        this.isValid = isValid;
    }

}
