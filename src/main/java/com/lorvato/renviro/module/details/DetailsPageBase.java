/*
 * Defines the navigation contract a details page offers its host: next and previous each pair an
 * enabled check with a suspend click handler, while finish and skip have defaults that subclasses
 * may override. The onSpeakWord field holds a two-string handler, initially a
 * NoOpStringPairAction.
 */
package com.lorvato.renviro.module.details;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

// Base of a details page; finish and skip are off by default
@StabilityInferred(
   parameters = 0
)
public abstract class DetailsPageBase {
   /**
    * Kotlin suspend signature: the continuation resumes the caller, and the result is Unit or the
    * coroutine suspension marker.
    */
   public abstract Object onNextClick(Continuation<? super Unit> continuation);

   public abstract Boolean isNextEnabled();

   public abstract Object onPrevClick(Continuation<? super Unit> continuation);

   public abstract Boolean isPrevEnabled();

   public Boolean isFinishAllowed() {
      return false;
   }

   /**
    * Returns Unit at once, so the default never suspends.
    */
   public Object onFinish(Continuation<? super Unit> continuation) {
      return Unit.INSTANCE;
   }

   public Boolean isSkipAllowed() {
      return false;
   }

   public Object onSkip(Continuation<? super Unit> continuation) {
      return Unit.INSTANCE;
   }

   public Function2<? super String, ? super String, Unit> onSpeakWord = new NoOpStringPairAction();
}
