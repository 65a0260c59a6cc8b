package app.ui.listeners;

import V3.d0_2;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.util.ViewUtils;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.Draft_Fragment;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.Folder_Note_Fragment;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.Folders_Fragment;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.LockFragment;

/**
 * The type decides the casts: 0 is a Draft_Fragment with an Integer, 1 a Folder_Note_Fragment with
 * a String, 2 a Folders_Fragment, and the default a LockFragment with a String.
 */
public final class FragmentCallback implements w4.l_2 {
    public final int type;
    public final Fragment fragment;

    public FragmentCallback(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object i(Object obj) {
        switch (type) {
            case 0:
                {
                    // a draft was removed: refresh the adapter from that position on
                    int pos = (Integer) obj;
                    Draft_Fragment draftFragment = (Draft_Fragment) this.fragment;
                    v0.y_2 adapter = draftFragment.adapter;
                    // A null adapter never returns normally, because throw null raises a
                    // NullPointerException if the call before it does not throw.
                    if (adapter != null) {
                        adapter.a.d(pos);
                    } else {
                        x4.i_2.l("adapter");
                        throw null;
                    }
                    v0.y_2 adapter2 = draftFragment.adapter;
                    if (adapter2 != null) {
                        adapter2.a.c(pos, draftFragment.drafts.size());
                        return k4.m_2.a;
                    }
                    x4.i_2.l("adapter");
                    throw null;
                }
            case 1:
                {
                    String name = (String) obj;
                    Folder_Note_Fragment folderFragment = (Folder_Note_Fragment) this.fragment;
                    // The toast shows every time, even when an empty name reopens the input dialog
                    // instead of adding a folder.
                    Toast.makeText(folderFragment.requireActivity(), "folderAdded", 0).show();
                    if (!name.equals("")) {
                        folderFragment.getViewModel().addFolder(name);
                    } else {
                        Context requireContext = folderFragment.requireContext();
                        ViewUtils.showInputDialog(requireContext, folderFragment.getViewModel(), new EmptyStringCallback());
                    }
                    return k4.m_2.a;
                }
            case 2:
                {
                    new Handler(Looper.getMainLooper()).postDelayed(new FoldersRefreshRunnable((Folders_Fragment) this.fragment, 0), 50L);
                    return k4.m_2.a;
                }
            default:
                {
                    String mode = (String) obj;
                    LockFragment lockFragment = (LockFragment) this.fragment;
                    lockFragment.lockType = mode;
                    // The first check calls equals on mode, so a null mode throws here, while the
                    // later checks compare the stored lockType. Any other value is stored but
                    // leaves the layouts as they were.
                    if (mode.equals("6Digit")) {
                        lockFragment.getBinding().passwordLayout.setVisibility(View.GONE);
                        lockFragment.getBinding().fingerprintLayout.setVisibility(View.GONE);
                        lockFragment.getBinding().pinLayout.setVisibility(View.VISIBLE);
                    } else if (x4.i_2.a(lockFragment.lockType, "password")) {
                        lockFragment.getBinding().passwordLayout.setVisibility(View.VISIBLE);
                        lockFragment.getBinding().fingerprintLayout.setVisibility(View.GONE);
                        lockFragment.getBinding().pinLayout.setVisibility(View.GONE);
                    } else if (x4.i_2.a(lockFragment.lockType, "Fingerprint")) {
                        lockFragment.getBinding().fingerprintLayout.setVisibility(View.VISIBLE);
                        lockFragment.getBinding().passwordLayout.setVisibility(View.GONE);
                        lockFragment.getBinding().pinLayout.setVisibility(View.GONE);
                        p.q_2 builder = new p.q_2();
                        builder.a_3 = "Biometric login for my app";
                        builder.b = "Log in using your biometric credential";
                        builder.c = 33023;
                        lockFragment.promptInfo = builder.a();
                        FragmentActivity activity = lockFragment.requireActivity();
                        // The status decides only what is logged and whether enrollment opens. The
                        // prompt is started below whatever the result.
                        int status = new m0.t_2(new d0_2(activity)).e(32783);
                        if (status != 0) {
                            if (status != 1) {
                                if (status != 11) {
                                    if (status == 12) {
                                        android.util.Log.e("MY_APP_TAG", "No biometric features available on this device.");
                                    }
                                } else {
                                    // no credential enrolled: open the system enrollment screen
                                    Intent enrollIntent = new Intent("android.settings.BIOMETRIC_ENROLL");
                                    // The enrollment screen gets the same authenticator flags that
                                    // were checked above.
                                    enrollIntent.putExtra("android.provider.extra.BIOMETRIC_AUTHENTICATORS_ALLOWED", 32783);
                                    lockFragment.startActivityForResult(enrollIntent, 0);
                                }
                            } else {
                                android.util.Log.e("MY_APP_TAG", "Biometric features are currently unavailable.");
                            }
                        } else {
                            android.util.Log.d("MY_APP_TAG", "App can authenticate using biometrics.");
                        }
                        lockFragment.executor = F.h_2.getMainExecutor(lockFragment.requireActivity());
                        p.s_2 auth = (p.s_2) lockFragment.biometricPrompt.getValue();
                        p.q_2 info = lockFragment.promptInfo;
                        if (info == null) {
                            x4.i_2.l("promptInfo");
                            throw null;
                        }
                        auth.a(info);
                    }
                    return k4.m_2.a;
                }
        }
    }
}
