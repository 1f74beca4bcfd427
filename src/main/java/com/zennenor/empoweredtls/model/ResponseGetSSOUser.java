package com.zennenor.empoweredtls.model;

import java.io.Serializable;

import u9.c_2;

public class ResponseGetSSOUser implements Serializable {
   /**
    * There is no setter, so username is filled only through the field itself.
    */
   public String getUsername() {
        return username;
    }

    @c_2("username")
    private String username;

}
