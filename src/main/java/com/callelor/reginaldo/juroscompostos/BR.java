/*
 * Declares one public integer constant, _all, with value zero.
 */
package com.callelor.reginaldo.juroscompostos;

public class BR {
  public static final int _all = 0;
}
