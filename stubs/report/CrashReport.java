// Stand-in for Firebase Crashlytics' CrashlyticsReport (served by no registry here): one crash report.
package report;

import org.json.JSONObject;

public final class CrashReport {
    public final JSONObject content;

    public CrashReport(JSONObject content) {
        this.content = content;
    }
}
