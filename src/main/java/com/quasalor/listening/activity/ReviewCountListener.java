/*
 * Maps one input to a result by kind: kind 0 looks up a title by index in the target list, and
 * every other kind takes a UserBean.
 */
package com.quasalor.listening.activity;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.quasalor.http.bean.UserBean;

import java.util.ArrayList;

public final class ReviewCountListener implements Function1 {
    public final Object target;
    public final int kind;

    public ReviewCountListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Object target = this.target;
        switch (kind) {
            case 0:
                // Unboxing a null obj throws NullPointerException, and an index outside 0 to
                // size-1 throws IndexOutOfBoundsException, for example index 3 on a three-entry
                // list.
                int i = (Integer) obj;
                String titles = (String) ((ArrayList) target).get(i);
                return titles;
            // Every other kind returns Unit.INSTANCE, whatever the UserBean holds.
            default:
                UserBean it = (UserBean) obj;
                target.getClass();
                return Unit.INSTANCE;
        }
    }
}
