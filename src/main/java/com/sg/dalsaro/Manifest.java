package com.sg.dalsaro;

public final class Manifest {
  /**
   * Holds permission name constants so code can refer to them without repeating the string
   * literals.
   */
  public static final class permission {
    /**
     * Allows applications to access information about networks
     */
    public static final String ACCESS_NETWORK_STATE = "android.permission.ACCESS_NETWORK_STATE";
  }
}
