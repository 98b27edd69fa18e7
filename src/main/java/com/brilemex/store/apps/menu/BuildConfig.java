package com.brilemex.store.apps.menu;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
