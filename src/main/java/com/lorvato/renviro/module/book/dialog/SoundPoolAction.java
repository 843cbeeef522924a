package com.lorvato.renviro.module.book.dialog;

import android.media.SoundPool;

import kotlin.jvm.functions.Function0;

import toast.ToastUtil;

import kotlin.Unit;

public final class SoundPoolAction implements Function0 {
  public final int kind;

  public SoundPoolAction(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    // Kinds 0 and 2 return Unit.INSTANCE, kind 1 a new SoundPool; any other kind shows the
    // cancel toast.
    switch (kind) {
      case 0:
      case 2:
        return Unit.INSTANCE;
      case 1:
        return new SoundPool.Builder().build();
    }
    ToastUtil.show("支付取消");
    return Unit.INSTANCE;
  }
}
