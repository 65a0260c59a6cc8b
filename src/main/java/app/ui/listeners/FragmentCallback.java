/*
 * A one-argument callback whose type, set at construction, decides how the fragment is cast and
 * what the value means. Type 0 takes a removed draft's position and updates Draft_Fragment's
 * adapter. Type 1 takes a folder name for Folder_Note_Fragment. Type 2 schedules a
 * Folders_Fragment refresh on the main thread 50 ms later. Any other type takes a lock mode
 * string, switches LockFragment's visible layouts, and starts biometric authentication for
 * "Fingerprint". Every case returns Unit.
 */
package app.ui.listeners;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.util.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.Draft_Fragment;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.Folder_Note_Fragment;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.Folders_Fragment;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.LockFragment;

public final class FragmentCallback implements Function1<Object, Unit> {
    public final int type;
    public final Fragment fragment;

    public FragmentCallback(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object obj) {
        switch (type) {
            case 0:
                {
                    // a draft was removed: refresh the adapter from that position on
                    int pos = (Integer) obj;
                    // The unboxing just above throws NullPointerException when obj is null, and
                    // the cast here fails unless the fragment is a Draft_Fragment.
                    Draft_Fragment draftFragment = (Draft_Fragment) this.fragment;
                    RecyclerView.Adapter adapter = draftFragment.adapter;
                    if (adapter != null) {
                        // Before each use the adapter is checked for initialisation; if it is
                        // unset, an UninitializedPropertyAccessException naming adapter is thrown.
                        adapter.notifyItemRemoved(pos);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        // The Kotlin helper always throws, so this throw is never reached; it only
                        // ends the branch for Java's flow analysis.
                        throw null;
                    }
                    RecyclerView.Adapter adapter2 = draftFragment.adapter;
                    if (adapter2 != null) {
                        // Items after pos shift down by one, so their positions are refreshed. The
                        // count is the full drafts size, so pos 2 with 5 drafts gives a range that
                        // starts at 2 and has length 5.
                        adapter2.notifyItemRangeChanged(pos, draftFragment.drafts.size());
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            case 1:
                {
                    // A null name would make the equals call below throw, so a non-null string is
                    // expected.
                    String name = (String) obj;
                    Folder_Note_Fragment folderFragment = (Folder_Note_Fragment) this.fragment;
                    // The toast shows only when a folder was named; an empty name reopens the
                    // input dialog instead.
                    if (!name.equals("")) {
                        Toast.makeText(folderFragment.requireActivity(), "folderAdded", Toast.LENGTH_SHORT).show();
                        // The moved note now names another folder, so it leaves this folder's list.
                        folderFragment.folders.removeIf(item -> item instanceof app.data.NoteEntity && !((app.data.NoteEntity) item).folderId.equals(settings.AppSettings.selectedFolder));
                        // The whole list is refreshed because removeIf can drop any number of
                        // items at any positions.
                        folderFragment.adapter.notifyDataSetChanged();
                    } else {
                        Context requireContext = folderFragment.requireContext();
                        ViewUtils.showInputDialog(requireContext, folderFragment.getViewModel(), new EmptyStringCallback());
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Posting to the main looper with a 50 ms delay defers the refresh past the
                    // current call; the runnable receives the fragment and code 0.
                    new Handler(Looper.getMainLooper()).postDelayed(new FoldersRefreshRunnable((Folders_Fragment) this.fragment, 0), 50L);
                    return Unit.INSTANCE;
                }
            default:
                {
                    String mode = (String) obj;
                    LockFragment lockFragment = (LockFragment) this.fragment;
                    // lockType is stored first. The later branches read it back from the fragment,
                    // while the first branch compares the argument directly.
                    lockFragment.lockType = mode;
                    // The mode strings are matched case-sensitively, and any value other than
                    // these three leaves all three layouts as they were.
                    if (mode.equals("6Digit")) {
                        lockFragment.getBinding().passwordLayout.setVisibility(View.GONE);
                        lockFragment.getBinding().fingerprintLayout.setVisibility(View.GONE);
                        lockFragment.getBinding().pinLayout.setVisibility(View.VISIBLE);
                    } else if (Intrinsics.areEqual(lockFragment.lockType, "password")) {
                        lockFragment.getBinding().passwordLayout.setVisibility(View.VISIBLE);
                        lockFragment.getBinding().fingerprintLayout.setVisibility(View.GONE);
                        lockFragment.getBinding().pinLayout.setVisibility(View.GONE);
                    } else if (Intrinsics.areEqual(lockFragment.lockType, "Fingerprint")) {
                        lockFragment.getBinding().fingerprintLayout.setVisibility(View.VISIBLE);
                        lockFragment.getBinding().passwordLayout.setVisibility(View.GONE);
                        lockFragment.getBinding().pinLayout.setVisibility(View.GONE);
                        BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
                        builder.setTitle("Biometric login for my app");
                        builder.setSubtitle("Log in using your biometric credential");
                        builder.setAllowedAuthenticators(33023);
                        // The prompt info is built and stored before the device check, so it
                        // exists whatever that check returns.
                        lockFragment.promptInfo = builder.build();
                        FragmentActivity activity = lockFragment.requireActivity();
                        // The status only decides between logging and opening enrollment. For
                        // every status, including ones not tested here, execution still reaches
                        // the authenticate call below.
                        int status = BiometricManager.from(activity).canAuthenticate(32783);
                        if (status != 0) {
                            if (status != 1) {
                                if (status != 11) {
                                    if (status == 12) {
                                        android.util.Log.e("MY_APP_TAG", "No biometric features available on this device.");
                                    }
                                } else {
                                    // no credential enrolled: open the system enrollment screen
                                    Intent enrollIntent = new Intent("android.settings.BIOMETRIC_ENROLL");
                                    enrollIntent.putExtra("android.provider.extra.BIOMETRIC_AUTHENTICATORS_ALLOWED", 32783);
                                    // The enrollment screen is started with request code 0, and
                                    // the prompt is still shown immediately after it.
                                    lockFragment.startActivityForResult(enrollIntent, 0);
                                }
                            } else {
                                android.util.Log.e("MY_APP_TAG", "Biometric features are currently unavailable.");
                            }
                        } else {
                            android.util.Log.d("MY_APP_TAG", "App can authenticate using biometrics.");
                        }
                        // The executor is assigned before the lazy biometricPrompt value is
                        // fetched on the next line.
                        lockFragment.executor = ContextCompat.getMainExecutor(lockFragment.requireActivity());
                        BiometricPrompt auth = (BiometricPrompt) lockFragment.biometricPrompt.getValue();
                        BiometricPrompt.PromptInfo info = lockFragment.promptInfo;
                        // promptInfo was assigned a few lines above, so on this path this check
                        // does not throw.
                        if (info == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("promptInfo");
                            throw null;
                        }
                        auth.authenticate(info);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
