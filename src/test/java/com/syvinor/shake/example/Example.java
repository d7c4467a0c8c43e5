/*
 * Runs the SDK as a host app would. It points the SDK at a local API server and syncs a user,
 * waiting until the sync is done, then prints the inspect rows built from a report. It also shows
 * and clicks the message bottom sheet, dumps console logs and prints the split of a small weighted
 * sequence. Each step only prints and asserts nothing.
 */
package com.syvinor.shake.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import apiserver.ApiServer;
import com.syvinor.shake.R;
import com.syvinor.shake.internal.ConsoleLogDumper;
import com.syvinor.shake.internal.InspectViewModel;
import com.syvinor.shake.internal.ListItemBase;
import com.syvinor.shake.internal.SdkState;
import com.syvinor.shake.internal.ServiceLocator;
import com.syvinor.shake.internal.ShakeBottomSheetDialog;
import com.syvinor.shake.internal.SubtitledListItem;
import com.syvinor.shake.internal.SupportViewModelFactory;
import com.syvinor.shake.internal.domain.models.ActivityHistory;
import com.syvinor.shake.internal.domain.models.ConsoleLogEvent;
import com.syvinor.shake.internal.domain.models.ShakeReport;
import com.syvinor.shake.internal.domain.models.User;

import java.util.Arrays;
import java.util.Collections;

import kotlin.Unit;
import org.app.media.WeightedSequence;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import splitting.ThresholdSplitter;

/**
 * What a host app does with the library, under Robolectric and against the API stand-in in stubs/.
 * Run it with: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        // The server gets the same client id and secret that SdkState is given below, so its token
        // requests succeed; ApiCallsTest shows that a wrong secret makes them fail.
        ApiServer server = new ApiServer("example-client", "example-secret");
        Application application = RuntimeEnvironment.getApplication();
        SdkState.setClientId("example-client");
        SdkState.setClientSecret("example-secret");
        SdkState.setApiUrl(server.url());
        // ServiceLocator.init runs after the SDK state is set, the same order the tests use.
        ServiceLocator.init(application);

        User user = new User("ann", Collections.singletonMap("plan", "free"));
        ServiceLocator.getUserRepository().setUser(user);
        // execute returns before the sync ends, so the loop checks the user every 20 ms until it
        // is marked synced; unlike ApiCallsTest's await, this loop has no time limit.
        ServiceLocator.getSyncUserUseCase().execute();
        while (!user.isSynced()) {
            Thread.sleep(20);
        }
        System.out.println("User synced, API id " + user.getId());

        ShakeReport report = new ShakeReport();
        report.setOs("Android");
        report.setOsVersion("15");
        report.setAppVersion("3.2");
        report.setBuildVersion("118");
        report.setDevice("Pixel 9");
        report.setScreenHeight("2424");
        report.setScreenWidth("1080");
        report.setLocale("en_GB");
        report.setUsedMemory(900);
        report.setAvailableMemory(3000);
        report.setUsedDiskSpace(20480);
        report.setAvailableDiskSpace(65536);
        report.setNetworkType("wifi");
        // The factory gets the report and ServiceLocator's network mapper and unread-tickets use
        // case; the fresh ViewModelStore means a new InspectViewModel is built.
        SupportViewModelFactory factory = new SupportViewModelFactory(application, report,
                ServiceLocator.getNetworkMapper(), ServiceLocator.getHasUnreadTicketsUseCase());
        InspectViewModel inspect = new ViewModelProvider(new ViewModelStore(), factory).get(InspectViewModel.class);
        // Only subtitled rows are printed, each as its resolved title and its subtitle; the title
        // row at the start and the logo row at the end are skipped.
        for (ListItemBase item : inspect.getState().getValue().getItems()) {
            if (item instanceof SubtitledListItem) {
                SubtitledListItem row = (SubtitledListItem) item;
                System.out.println(application.getString(row.getTitleRes()) + ": " + row.getSubtitle());
            }
        }

        ActivityController<AppCompatActivity> activity = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup, as in ScreensTest, so the Material views in the sheet can
        // inflate.
        activity.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        // The arguments are title, message, button text, click handler and dismiss handler, then
        // the rest as in ScreensTest; a click prints the click line first and the dismiss line
        // after it.
        ShakeBottomSheetDialog dialog = new ShakeBottomSheetDialog("Thanks!", "Your report was sent.", "Close",
                () -> {
                    System.out.println("Sheet button clicked");
                    return Unit.INSTANCE;
                },
                () -> {
                    System.out.println("Sheet dismissed");
                    return Unit.INSTANCE;
                }, null, true, null, 0x80, null);
        dialog.show(activity.setup().get().getSupportFragmentManager(), "message");
        // Idling the main looper commits the show transaction so getView is not null; the second
        // idle lets the dismissal run.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getView().findViewById(R.id.shake_sdk_dialog_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The dumper stores the logcat lines in the fresh history, and getLogs returns them.
        ConsoleLogDumper dumper = new ConsoleLogDumper(new ActivityHistory());
        dumper.dumpLogs();
        for (ConsoleLogEvent log : dumper.getLogs()) {
            System.out.println("Console log " + log.getTimestamp() + " " + log.getMessage());
        }

        // The result is printed as it is; under the Splitter contract its indices ascend and the
        // first is 1.
        long[] splits = new ThresholdSplitter(2).split(
                new WeightedSequence(new long[]{3, 1, 4, 1, 5, 9, 2, 6}, null, new WeightedSequence.Metadata(2)));
        System.out.println("Splits: " + Arrays.toString(splits));
        server.stop();
    }
}
