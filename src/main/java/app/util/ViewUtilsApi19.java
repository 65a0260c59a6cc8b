/*
 * Collects several separate jobs behind one object: View helpers that call platform or hidden View
 * members and fall back or give up when a member is missing, recursive walks over view and
 * fragment hierarchies, a stack trace trimmer, and a group of small interface implementations
 * ending with a settings parser. The View helpers keep their lookup results in static fields, so a
 * failed lookup or a missing method is tried once and then skipped by every later call.
 * findSensitiveViews and describeView both descend a ViewGroup by recursion. describeView also
 * records, in the shared textWatchers map, the watcher it last attached to each EditText.
 * parseSettings turns a JSON settings payload into a RemoteSettings value, filling defaults for
 * most missing keys.
 */
package app.util;

import app.common.SingleThreadExecutorHolder;

import app.ui.listeners.TextWatcherAdapter;

import app.monitor.ElementInfo;
import app.monitor.FragmentNode;
import app.monitor.StackTraceTrimmingStrategy;

import app.capture.Listeners;
import app.capture.MonitorHolder;

import app.base.Emitter;
import app.base.FeatureFlags;
import app.cache.Cache;
import app.components.ComponentDescriptor;
import app.crash.ExceptionConfig;
import app.handler.Handler;
import app.listener.CurrentTimeProvider;
import app.reflect.FieldUtils;
import app.reflect.ReflectUtils;
import app.sensitive.SensitiveViewRef;
import app.sensitive.ViewRefBase;
import app.session.SessionSettings;
import app.settings.RemoteSettings;
import app.settings.SettingsSource;
import app.storage.Storage;
import app.time.TimeProvider;
import app.wrappers.ComponentWrapper;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Log;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.airbnb.lottie.value.Keyframe;

import com.google.android.gms.common.internal.zas;
import com.google.android.gms.stats.zzd;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.ComponentRegistrar;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.JvmClassMappingKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewUtilsApi19 implements TimeProvider, Cache, StackTraceTrimmingStrategy, SuccessContinuation, Storage, ViewModelProvider.Factory, Handler, zas, zzd, SettingsSource, SessionSettings {
   /**
    * Starts true and turns false the first time a View transition alpha method throws
    * NoSuchMethodError; from then on both the getter and the setter go straight to plain alpha.
    */
   public static boolean hasTransitionAlpha = true;
   /**
    * Filled by the first setFrame call; stays null when the lookup failed, which makes setFrame do
    * nothing.
    */
   public static Method setFrameMethod;
   /**
    * Set after the first lookup whether or not it succeeded, so the reflective search runs at most
    * once.
    */
   public static boolean fetchedSetFrame;
   /**
    * Filled by the first setViewFlags call; stays null when the field is absent, which makes
    * setViewFlags do nothing.
    */
   public static Field viewFlagsField;
   public static boolean fetchedViewFlags;
   /**
    * Each of these two flags turns false after its method throws NoSuchMethodError; later calls
    * then return at once with no fallback.
    */
   public static boolean hasAnimationMatrix = true;
   public static boolean hasTransformMatrix = true;
   public static ViewUtilsApi19 instance;
   /** The watcher describeView last attached to each EditText. */
   public static final WeakHashMap<TextView, TextWatcherAdapter> textWatchers = new WeakHashMap<>();

   /**
    * Reads the transition alpha when the platform has it, otherwise the view's ordinary alpha.
    */
   public float getTransitionAlpha(View view) {
      if (hasTransitionAlpha) {
         try {
            return view.getTransitionAlpha();
         } catch (NoSuchMethodError e) {
            hasTransitionAlpha = false;
         }
      }

      return view.getAlpha();
   }

   public void setTransitionAlpha(View view, float alpha) {
      if (hasTransitionAlpha) {
         try {
            view.setTransitionAlpha(alpha);
            return;
         } catch (NoSuchMethodError e) {
            hasTransitionAlpha = false;
         }
      }

      view.setAlpha(alpha);
   }

   /**
    * Looks up View's non-public setFrame(int, int, int, int) once by reflection and then invokes
    * it with the given edges.
    */
   public void setFrame(View view, int left, int top, int right, int bottom) {
      if (!fetchedSetFrame) {
         try {
            Class intType = Integer.TYPE;
            Method method = View.class.getDeclaredMethod("setFrame", intType, intType, intType, intType);
            setFrameMethod = method;
            method.setAccessible(true);
         } catch (NoSuchMethodException e) {
            Log.i("ViewUtilsApi19", "Failed to retrieve setFrame method", e);
         }

         // Set outside the try so a failed lookup is not repeated on later calls.
         fetchedSetFrame = true;
      }

      Method frameMethod = setFrameMethod;
      if (frameMethod != null) {
         try {
            frameMethod.invoke(view, left, top, right, bottom);
         } catch (IllegalAccessException e) {
            // An access failure is ignored and the frame is left as it was.
            ;
         } catch (InvocationTargetException e) {
            // Errors thrown inside setFrame itself reach the caller unwrapped from the reflection
            // exception, as the cause of a RuntimeException.
            throw new RuntimeException(e.getCause());
         }
      }
   }

   public void setAnimationMatrix(View view, Matrix matrix) {
      if (hasAnimationMatrix) {
         try {
            view.setAnimationMatrix(matrix);
            return;
         } catch (NoSuchMethodError e) {
            hasAnimationMatrix = false;
            return;
         }
      }
   }

   public void setTransformMatrix(View view, Matrix matrix) {
      if (hasTransformMatrix) {
         try {
            // Passes the matrix to View.transformMatrixToGlobal; once that throws
            // NoSuchMethodError, later calls do nothing.
            view.transformMatrixToGlobal(matrix);
            return;
         } catch (NoSuchMethodError e) {
            hasTransformMatrix = false;
            return;
         }
      }
   }

   /**
    * Rewrites only the visibility bits of View's hidden mViewFlags field. Example: current 0x14
    * and visibility 0x8 give 0x14 & ~0xC = 0x10, then 0x10 | 0x8 = 0x18. The argument is ORed in
    * unmasked, so any bits it holds outside 0xC are set too.
    */
   public void setViewFlags(View view, int visibility) {
      if (!fetchedViewFlags) {
         Field field;
         try {
            field = View.class.getDeclaredField("mViewFlags");
            viewFlagsField = field;
            field.setAccessible(true);
         } catch (NoSuchFieldException e) {
            Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
         }

         // Marked done even when the field was not found, so the search is not repeated.
         fetchedViewFlags = true;
      }

      Field flagsField = viewFlagsField;
      if (flagsField != null) {
         try {
            int current = flagsField.getInt(view);
            // 0xC masks the visibility bits of the current flags
            viewFlagsField.setInt(view, visibility | current & ~12);
         } catch (IllegalAccessException e) {
            ;
         }
      }

   }

   /**
    * Returns a Triple: new refs for untracked sensitive text views, refs from the given list whose
    * views have been garbage collected, and a weak reference to a WebView or null. Each recursive
    * call rescans the whole given list, so a collected entry is added to the second list once for
    * every ViewGroup level visited.
    */
   public static Triple findSensitiveViews(ViewGroup parent, String owner, ArrayList currentSensitiveViewsToHide, boolean hideEditTexts) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(currentSensitiveViewsToHide, "currentSensitiveViewsToHide");
      ArrayList found = new ArrayList();
      ArrayList removed = new ArrayList();
      ArrayList stale = new ArrayList();
      Iterator iterator = currentSensitiveViewsToHide.iterator();

      while(iterator.hasNext()) {
         SensitiveViewRef ref = (SensitiveViewRef)iterator.next();
         if ((View)ref.viewRef.get() == null) {
            stale.add(ref);
         }
      }

      removed.addAll((Collection)stale);
      // A direct WebView child always replaces this reference; a reference from a nested call is
      // taken only while none is held yet.
      WeakReference webViewRef = null;
      int childCount = parent.getChildCount();

      for(int i = 0; i < childCount; ++i) {
         View child = parent.getChildAt(i);
         if (child instanceof ViewGroup) {
            // WebView is itself a ViewGroup, so it is recorded here and its children are still
            // scanned below.
            if (child instanceof WebView) {
               webViewRef = new WeakReference(child);
            }

            Triple nested = findSensitiveViews((ViewGroup)child, owner, currentSensitiveViewsToHide, hideEditTexts);
            found.addAll((Collection)nested.getFirst());
            removed.addAll((Collection)nested.getSecond());
            if (webViewRef == null) {
               webViewRef = (WeakReference)nested.getThird();
            }
         } else if (child != null && child instanceof TextView) {
            Iterator known = currentSensitiveViewsToHide.iterator();

            // Scans the tracked list for this child. A match ends the loop with nothing added, so
            // a view is never tracked twice; only when the list runs out, or was empty, is the
            // input type checked.
            do {
               if (!known.hasNext()) {
                  // Password inputs, and any EditText when requested, count as sensitive
                  TextView textView = (TextView)child;
                  int inputType = textView.getInputType();
                  boolean isHiddenEditText;
                  if (textView instanceof EditText && hideEditTexts) {
                     isHiddenEditText = true;
                  } else {
                     isHiddenEditText = false;
                  }

                  // 128 is InputType.TYPE_TEXT_VARIATION_PASSWORD and 129 adds TYPE_CLASS_TEXT.
                  // The comparison is exact, so a password field carrying any further flag matches
                  // only when hideEditTexts applies.
                  if (inputType == 128 || inputType == 129 || isHiddenEditText) {
                     SensitiveViewRef ref = new SensitiveViewRef(false);
                     ref.viewRef = new WeakReference(child);
                     ref.sensitive = true;
                     ref.owner = owner;
                     found.add(ref);
                  }
                  break;
               }
            } while(!Intrinsics.areEqual((View)((SensitiveViewRef)known.next()).viewRef.get(), child));
         }
      }

      return new Triple(found, removed, webViewRef);
   }

   /**
    * Builds a node named by looking up the fragment in names, which yields null when it is absent.
    * Each fragment in the list becomes a child node, built from that child's own child fragment
    * manager. The root call passes the top-level fragment list together with the fragment that
    * will name the root.
    */
   public static FragmentNode buildFragmentTree(List fragments, Fragment fragment, HashMap names) {
      FragmentNode node = new FragmentNode();
      node.name = (String)names.get(fragment);
      ArrayList children = new ArrayList();
      Iterator iterator = fragments.iterator();

      while(iterator.hasNext()) {
         Fragment child = (Fragment)iterator.next();
         children.add(buildFragmentTree(child.getChildFragmentManager().getFragments(), child, names));
      }

      node.children = children;
      return node;
   }

   public Signature[] getPackageSignatures(PackageManager manager, String packageName) throws PackageManager.NameNotFoundException {
      // 64 is PackageManager.GET_SIGNATURES. A missing package raises NameNotFoundException to the
      // caller.
      return manager.getPackageInfo(packageName, 64).signatures;
   }

   /**
    * Collects the superclass chain nearest first. Example: for C extends B extends A, the list is
    * [B, A, Object]; trimming leaves [A], so the result is ["A"]. A type with no superclass, such
    * as Object or an interface, leaves the list empty, and the first removal then throws
    * IndexOutOfBoundsException.
    */
   public static JSONArray getSuperclassNames(Class type) {
      ArrayList superclasses = new ArrayList();

      while(true) {
         Class superclass = type.getSuperclass();
         if (superclass == null) {
            break;
         }

         type = type.getSuperclass();
         superclasses.add(type);
      }

      // Drops the direct superclass and java.lang.Object, keeps at most four names
      superclasses.remove(0);
      if (superclasses.size() > 0) {
         superclasses.remove(superclasses.size() - 1);
      }

      JSONArray names = new JSONArray();
      Iterator iterator = superclasses.iterator();
      int count = 0;

      // The loop still visits every entry, but only the first four nearest ancestors are written.
      while(iterator.hasNext()) {
         Class superclass = (Class)iterator.next();
         if (count < 4) {
            names.put(superclass.getName());
            ++count;
         }
      }

      return names;
   }

   /**
    * Fills info with a numeric type and text chosen by the kind of widget, checked in a fixed
    * order, plus a value or JSON attributes for some kinds.
    */
   public static void describeView(View view, ElementInfo info) {
      ReflectUtils.findClass("com.google.android.material.floatingactionbutton.FloatingActionButton");
      ReflectUtils.findClass("com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton");
      // CompoundButton is a subclass of Button, so the last test sends checkboxes and switches
      // into the detailed branch, not the plain button one.
      if (!(view instanceof Button) && !(view instanceof ImageButton) && !view.getClass().getName().contains("ActionMenuItemView") || view instanceof CompoundButton) {
         String empty = "";
         TextView editText;
         if (view instanceof EditText) {
            editText = (TextView)view;
            CharSequence hint = editText.getHint();
            String hintText = hint != null ? hint.toString() : empty;
            info.type = 2;
            info.setText(hintText);
            // Describing the same EditText again replaces the watcher attached before, so only the
            // newest info object hears its edits.
            TextWatcherAdapter watcher = new TextWatcherAdapter(3, info);
            TextWatcherAdapter previous = textWatchers.put(editText, watcher);
            if (previous != null) {
               editText.removeTextChangedListener(previous);
            }
            editText.addTextChangedListener(watcher);
         } else if (view instanceof CompoundButton) {
            CompoundButton button = (CompoundButton)view;
            // Reports the button's label as text and its checked state as the value "on" or "off".
            String text = button.getText().toString();
            info.type = 3;
            info.setText(text);
            String state;
            if (button.isChecked()) {
               state = "on";
            } else {
               state = "off";
            }

            info.value = state;
         } else if (view instanceof SeekBar) {
            info.type = 4;
            info.setText(empty);
            // Progress is stored as a decimal string, for example "42".
            info.value = String.valueOf(((SeekBar)view).getProgress());
         } else {
            // A failed JSON put is only printed, and the description carries on.
            JSONObject attributes = info.attributes;
            if (view instanceof ImageView) {
               info.type = 12;
               CharSequence contentDescription = view.getContentDescription();

               try {
                  // With org.json, putting a null content description removes the key instead of
                  // storing a value.
                  attributes.put("content_desc", contentDescription);
               } catch (JSONException e) {
                  e.printStackTrace();
               }

               info.setText(empty);
            } else if (view instanceof DatePicker) {
               info.type = 10;
               info.setText(empty);
            } else if (view instanceof TimePicker) {
               info.type = 11;
               info.setText(empty);
            } else if (!(view instanceof Menu) && !(view instanceof MenuItem)) {
               if (view instanceof ViewGroup) {
                  ArrayList leaves = new ArrayList();
                  collectLeafViews((ViewGroup)view, leaves);
                  Rect visibleRect = new Rect();
                  view.getGlobalVisibleRect(visibleRect);
                  view.isEnabled();
                  view.isClickable();
                  boolean canScrollDown = view.canScrollVertically(1);
                  boolean canScrollUp = view.canScrollVertically(-1);
                  boolean canScrollLeft = view.canScrollHorizontally(-1);
                  boolean canScrollRight = view.canScrollHorizontally(1);
                  MonitorHolder holder = MonitorHolder.get();
                  if (view instanceof CompoundButton) {
                     holder.listeners.getClass();
                     FieldUtils.hookField("mOnCheckedChangeListener", view, Listeners.handler);
                  } else if (view instanceof SeekBar) {
                     holder.listeners.getClass();
                     FieldUtils.hookField("mOnSeekBarChangeListener", view, Listeners.handler);
                  } else {
                     view.hasOnClickListeners();
                  }

                  view.isScrollContainer();
                  new WeakReference(view);
                  // Type 5 when the group cannot scroll in any direction; otherwise type 6, with
                  // its current scroll offsets added to attributes.
                  if (!canScrollDown && !canScrollUp && !canScrollLeft && !canScrollRight) {
                     info.type = 5;
                  } else {
                     info.type = 6;
                     Integer scroll = view.getScrollX();

                     try {
                        attributes.put("scroll_x", scroll);
                     } catch (JSONException e) {
                        e.printStackTrace();
                     }

                     scroll = view.getScrollY();

                     try {
                        attributes.put("scroll_y", scroll);
                     } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                     }
                  }
               } else if (view instanceof TextView) {
                  String text = ((TextView)view).getText().toString();
                  info.type = 7;
                  info.setText(text);
               } else {
                  // Views of any other kind get type -1 and empty text.
                  info.type = -1;
                  info.setText(empty);
               }
            } else {
               info.type = 13;
               info.setText(empty);
            }
         }
      } else {
         // Buttons report their text. ImageButtons, and views whose class name contains
         // ActionMenuItemView but that are not Buttons, get an empty label.
         String label;
         if (view instanceof Button) {
            label = ((Button)view).getText().toString();
         } else {
            label = "";
         }

         info.type = 1;
         info.setText(label);
      }
   }

   /**
    * Walks depth-first and appends a ViewRefBase for each non-group view in child order; groups
    * themselves, and empty groups, add nothing.
    */
   public static void collectLeafViews(ViewGroup group, ArrayList leaves) {
      for(int i = 0; i < group.getChildCount(); ++i) {
         View child = group.getChildAt(i);
         if (child instanceof ViewGroup) {
            collectLeafViews((ViewGroup)child, leaves);
         } else {
            ViewRefBase ref = new ViewRefBase(child);
            leaves.add(ref);
         }
      }

   }

   @Override
   public StackTraceElement[] trimRepeatedFrames(StackTraceElement[] frames) {
      HashMap lastSeen = new HashMap();
      StackTraceElement[] trimmed = new StackTraceElement[frames.length];
      int count = 0;
      int repeats = 1;
      int next;

      for(int index = 0; index < frames.length; index = next + 1) {
         StackTraceElement frame = frames[index];
         Integer previous = (Integer)lastSeen.get(frame);
         copy: {
            if (previous != null) {
               int start = previous;
               int length = index - start;
               // A block that would run past the end of the array is never treated as a repeat.
               if (index + length <= frames.length) {
                  int offset = 0;
                  while(true) {
                     if (offset >= length) {
                        // The block since the last occurrence repeats; at most ten copies are kept
                        int blockLength = index - previous;
                        if (repeats < 10) {
                           System.arraycopy(frames, index, trimmed, count, blockLength);
                           count += blockLength;
                           ++repeats;
                        }

                        // The loop's increment adds one more, so the next pass starts right after
                        // the matched block. Example: A B A B A B keeps all six frames, with
                        // repeats reaching 3.
                        next = blockLength - 1 + index;
                        break copy;
                     }

                     if (!frames[start + offset].equals(frames[index + offset])) {
                        break;
                     }

                     ++offset;
                  }
               }
            }

            trimmed[count] = frames[index];
            ++count;
            next = index;
            repeats = 1;
         }

         // Only the frame at the loop index is recorded, so for a matched block only its first
         // frame gets a new position.
         lastSeen.put(frame, index);
      }

      StackTraceElement[] result = new StackTraceElement[count];
      System.arraycopy(trimmed, 0, result, 0, count);
      // When nothing was dropped, the caller gets the input array itself.
      return count < frames.length ? result : frames;
   }

   /**
    * Creates the shared MonitorHolder on first use. The lock is this object's monitor, so it
    * orders only the callers that go through this method.
    */
   public synchronized MonitorHolder getInstance() {
      if (MonitorHolder.instance == null) {
         MonitorHolder.instance = new MonitorHolder();
      }

      MonitorHolder holder = MonitorHolder.instance;
      Intrinsics.checkNotNull(holder);
      return holder;
   }

   @Override
   public ViewModel create(Class modelClass) {
      throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
   }

   public ViewModel create(KClass modelClass, CreationExtras extras) {
      // Converts the Kotlin class to its Java class and defers to the Java two-argument overload.
      return create(JvmClassMappingKt.getJavaClass(modelClass), extras);
   }

   @Override
   public ViewModel create(Class modelClass, CreationExtras extras) {
      // Ignores both the class and the extras and returns a new SavedStateHandlesVM each time.
      return new SavedStateHandlesVM();
   }

   @Override
   public Task then(Object result) {
      // Ignores the incoming result and returns an already completed task holding true.
      return Tasks.forResult(true);
   }

   /**
    * Returns the registrar's components in order. Each named component is rebuilt with the same
    * name, types, dependencies, instantiation, kind and events, and is given a ComponentWrapper
    * that holds the original; unnamed ones are passed through unchanged.
    */
   public List wrapComponents(ComponentRegistrar registrar) {
      ArrayList wrapped = new ArrayList();

      ComponentDescriptor result;
      for(Iterator iterator = registrar.getComponents().iterator(); iterator.hasNext(); wrapped.add(result)) {
         ComponentDescriptor component = (ComponentDescriptor)iterator.next();
         result = component;
         String name = component.name;
         if (name != null) {
            ComponentWrapper wrapper = new ComponentWrapper(8, name, component);
            int kind = component.kind;
            Set events = component.events;
            Set providedTypes = component.providedTypes;
            Set dependencies = component.dependencies;
            int instantiation = component.instantiation;
            result = new ComponentDescriptor(name, providedTypes, dependencies, instantiation, kind, wrapper, events);
         }
      }

      return wrapped;
   }

   public boolean isEmptyText(CharSequence text) {
      return false;
   }

   @Override
   public void setPairValue(Pair pair, long value) {
   }

   @Override
   public Object createSerializer() {
      return new Emitter();
   }

   @Override
   public Object get() {
      // Builds a new single-thread executor on every call, so a caller that needs one shared
      // thread must keep the returned holder.
      return new SingleThreadExecutorHolder(Executors.newSingleThreadExecutor());
   }

   @Override
   public float getMinValue() {
      return 0.0F;
   }

   @Override
   public float getDefaultAlpha() {
      return 1.0F;
   }

   @Override
   public boolean isSupported(float value) {
      // Both of these members always throw IllegalStateException.
      throw new IllegalStateException("not implemented");
   }

   @Override
   public Keyframe getCurrentFrame() {
      throw new IllegalStateException("not implemented");
   }

   @Override
   public void setValue(String key, long value) {
   }

   @Override
   public String getKey() {
      return null;
   }

   @Override
   public boolean isEmpty() {
      // Always reports empty, in line with the no-op setters above.
      return true;
   }

   @Override
   public void onClear() {
   }

   @Override
   public boolean canHandle(float value) {
      return false;
   }

   @Override
   public RemoteSettings parseSettings(CurrentTimeProvider handle, JSONObject json) throws JSONException {
      json.optInt("settings_version", 0);
      int cacheDuration = json.optInt("cache_duration", 3600);
      double uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0);
      double backoffBase = json.optDouble("on_demand_backoff_base", 1.2);
      int backoffStep = json.optInt("on_demand_backoff_step_duration_seconds", 60);
      ExceptionConfig exceptionConfig;
      // A present "session" value must be an object, or getJSONObject throws; without it, the
      // empty object yields the default of 8.
      if (json.has("session")) {
         int maxEvents = json.getJSONObject("session").optInt("max_custom_exception_events", 8);
         exceptionConfig = new ExceptionConfig(maxEvents);
      } else {
         int maxEvents = (new JSONObject()).optInt("max_custom_exception_events", 8);
         exceptionConfig = new ExceptionConfig(maxEvents);
      }

      // Unlike the other sections, "features" is required, and a missing one throws JSONException.
      JSONObject features = json.getJSONObject("features");
      boolean collectReports = features.optBoolean("collect_reports", true);
      boolean collectAnrs = features.optBoolean("collect_anrs", false);
      boolean collectBuildIds = features.optBoolean("collect_build_ids", false);
      FeatureFlags flags = new FeatureFlags(collectReports, collectAnrs, collectBuildIds);
      long expiresAt;
      // A given expires_at is used as it stands, and optLong yields 0 when it cannot be read as a
      // number.
      if (json.has("expires_at")) {
         expiresAt = json.optLong("expires_at");
      } else {
         // The cast to long comes before the multiply, so large durations do not overflow int.
         // Example: 3600 s with a clock of 1,000,000 ms gives 3,600,000 + 1,000,000 = 4,600,000.
         expiresAt = (long)cacheDuration * 1000L + System.currentTimeMillis();
      }

      return new RemoteSettings(expiresAt, exceptionConfig, flags, uploadRate, backoffBase, backoffStep);
   }
}
