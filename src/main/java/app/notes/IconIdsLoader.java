/*
 * Coroutine body that builds a fixed list of twelve drawable resource ids and posts it to the view
 * model's iconIds LiveData. invoke creates a fresh instance for the given continuation and runs
 * invokeSuspend straight away. The body never suspends, so invoke returns Unit once the value has
 * been posted.
 */
package app.notes;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

public final class IconIdsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final NotesViewModel viewModel;

   public IconIdsLoader(NotesViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // The scope argument is only cast, not otherwise used.
      IconIdsLoader loader = (IconIdsLoader)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      loader.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new IconIdsLoader(this.viewModel, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure, before any list is built.
      ResultKt.throwOnFailure(result);
      // drawable resource ids
      List icons = new ArrayList();
      icons.add(new Integer(2131231108));
      icons.add(new Integer(2131230851));
      icons.add(new Integer(2131230848));
      icons.add(new Integer(2131230854));
      icons.add(new Integer(2131230855));
      icons.add(new Integer(2131230856));
      icons.add(new Integer(2131230857));
      icons.add(new Integer(2131230858));
      icons.add(new Integer(2131230859));
      icons.add(new Integer(2131230860));
      icons.add(new Integer(2131230852));
      icons.add(new Integer(2131230853));
      // postValue hands the list to the main thread; if several posts arrive before it runs,
      // observers see only the last.
      this.viewModel.iconIds.postValue(icons);
      return Unit.INSTANCE;
   }
}
