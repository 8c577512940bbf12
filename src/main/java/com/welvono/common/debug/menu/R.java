package com.welvono.common.debug.menu;

public final class R {
  private R() {}
}
