// Stand-in for Firebase Crashlytics' CrashlyticsReportJsonTransform (served by no registry here).
package serialize;

public final class ReportSerializer {
    public static final ReportSerializer instance = new ReportSerializer();
}
