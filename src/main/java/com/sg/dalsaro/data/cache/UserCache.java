/*
 * A LitePal model with phone and password fields; LitePalSupport supplies the methods that save
 * and query it.
 */
package com.sg.dalsaro.data.cache;

import org.litepal.crud.LitePalSupport;

public class UserCache extends LitePalSupport {

    public String phone;
    public String pwd;

}
