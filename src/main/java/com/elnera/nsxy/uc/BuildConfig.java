package com.elnera.nsxy.uc;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
