// Stand-in for Firebase Crashlytics' report JSON encoder (served by no registry here): a report as JSON text.
package encoders;

import report.CrashReport;

public final class ReportEncoders {
    public static final ReportEncoders json = new ReportEncoders();

    public String encode(CrashReport report) {
        return report.content.toString();
    }
}
