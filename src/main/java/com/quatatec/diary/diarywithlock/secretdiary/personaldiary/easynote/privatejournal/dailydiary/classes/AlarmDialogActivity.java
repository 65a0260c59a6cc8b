/*
 * An empty final activity: all of its behavior comes from ActivityBase.
 */
package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes;

import base.ActivityBase;

public final class AlarmDialogActivity extends ActivityBase {
}
