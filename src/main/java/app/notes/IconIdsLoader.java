package app.notes;

import G4.u_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Posts a fixed list of twelve drawable ids to the view model's iconIds holder.
 */
public final class IconIdsLoader extends q4.g implements w4.p_2 {
   public final NotesViewModel viewModel;

   public IconIdsLoader(NotesViewModel viewModel, o4.d_2 continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Object h(Object scope, Object continuation) {
      IconIdsLoader loader = (IconIdsLoader)this.k((u_2)scope, (o4.d_2)continuation);
      k4.m_2 unit = k4.m_2.a;
      loader.m(unit);
      return unit;
   }

   @Override
   public final o4.d_2 k(Object value, o4.d_2 continuation) {
      return new IconIdsLoader(this.viewModel, continuation);
   }

   @Override
   public final Object m(Object result) {
      Y4.m_2.L(result);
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
      this.viewModel.iconIds.f(icons);
      return k4.m_2.a;
   }
}
