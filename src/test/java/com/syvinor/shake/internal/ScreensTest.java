/*
 * Checks, under Robolectric, the rows InspectViewModel builds from a ShakeReport, the view model
 * factories, and the views, colours and click flow of ShakeBottomSheetDialog. setUp rebuilds the
 * ServiceLocator graph before each test.
 */
package com.syvinor.shake.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.android.material.button.MaterialButton;
import com.syvinor.shake.R;
import com.syvinor.shake.internal.domain.models.Branding;
import com.syvinor.shake.internal.domain.models.Permission;
import com.syvinor.shake.internal.domain.models.ShakeReport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The inspect rows, the application view model and the message bottom sheet. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Application application = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // init is given a URL, although no server is started for these tests.
        SdkState.setApiUrl("http://localhost/");
        ServiceLocator.init(application);
    }

    @Test
    public void inspectRowsShowTheReportAndRelayUnreadTicketsAndLogoTaps() {
        ShakeReport report = new ShakeReport();
        report.setOs("Android");
        report.setOsVersion("14");
        report.setAppVersion("2.1");
        report.setBuildVersion("57");
        report.setDevice("Pixel 8");
        report.setLocale("en_US");
        report.setUsedMemory(512.0);
        report.setAvailableMemory(2048);
        report.setUsedDiskSpace(1536);
        report.setAvailableDiskSpace(4096);
        report.setScreenWidth("1080");
        report.setScreenHeight("2400");
        report.setNetworkType("WIFI");
        report.setCurrentView("MainActivity");
        report.setPermissions(Arrays.asList(new Permission("android.permission.READ_CONTACTS", true),
                new Permission("android.permission.CAMERA", false),
                new Permission("android.permission.ACCESS_FINE_LOCATION", true)));
        report.setShakeAppVersion("16.0");
        report.setMetadata(Collections.singletonMap("plan", "pro"));

        InspectViewModel model = inspect(report);
        List<ListItemBase> items = model.getState().getValue().getItems();

        // Row 0 is a title, rows 1 to 12 are subtitled, and row 13 is the logo.
        assertEquals(R.string.shake_sdk_inspect_ticket_title, ((TitleItem) items.get(0)).getTitleRes());
        assertEquals(R.string.shake_sdk_inspect_ticket_os, ((SubtitledListItem) items.get(1)).getTitleRes());
        // Worked values: 512 of 2048 MB is 25%; 1536 of 4096 MB is 37.5%, shown as 37% with the
        // sizes in GB as 1.5 and 4.0. Only granted permissions appear, so CAMERA is left out, each
        // named as PermissionNameUtils would name it; en_US becomes en-US and WIFI becomes Wi-Fi.
        assertEquals(Arrays.asList("Android 14", "2.1 (57)", "Pixel 8", "en-US", "25% (512 MB of 2048 MB)",
                "37% (1.5 GB of 4.0 GB)", "1080 x 2400", "Wi-Fi", "MainActivity",
                "Read contacts, Access fine location", "16.0", "{\"plan\":\"pro\"}"), subtitles(items));
        LogoItem logo = (LogoItem) items.get(13);
        assertEquals(R.drawable.shake_sdk_ic_logo_small, logo.getIconRes());

        assertFalse(model.getHasUnreadTickets().getValue());
        // The unread change reaches the view model through LiveData; idling the main looper
        // delivers it before the check.
        ServiceLocator.getTicketRepository().setUnread(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(model.getHasUnreadTickets().getValue());
        logo.getOnClick().invoke();
        assertTrue(model.getLogoPressed().getValue());
    }

    @Test
    public void inspectRowsFallBackToUnknownAndTellTheNetworkApart() {
        ShakeReport report = new ShakeReport();
        report.setAvailableMemory(1);
        report.setAvailableDiskSpace(1);
        report.setNetworkType("4g");

        // Subtitles 2 and 3 are device and locale, 7 is the network ("4g" gives Cellular, "none"
        // Offline), 10 is the shake app version, and 11 is the metadata, which prints as "null"
        // when none is set.
        List<String> rows = subtitles(inspect(report).getState().getValue().getItems());
        assertEquals(Arrays.asList("Unknown", "Unknown"), rows.subList(2, 4));
        assertEquals("Cellular", rows.get(7));
        assertEquals("Unknown", rows.get(10));
        assertEquals("null", rows.get(11));

        report.setNetworkType("none");
        assertEquals("Offline", subtitles(inspect(report).getState().getValue().getItems()).get(7));
    }

    @Test
    public void viewModelFactoriesCreateOnlyTheirOwnModel() {
        // Each factory builds only its own model class and throws IllegalArgumentException for any
        // other class.
        ApplicationViewModelFactory factory = new ApplicationViewModelFactory(application);
        ApplicationViewModel model = new ViewModelProvider(new ViewModelStore(), factory).get(ApplicationViewModel.class);

        assertSame(application, model.getApplication());
        assertThrows(IllegalArgumentException.class, () -> factory.create(InspectViewModel.class));
        assertThrows(IllegalArgumentException.class, () -> supportFactory(new ShakeReport()).create(ApplicationViewModel.class));
    }

    @Test
    public void messageSheetShowsItsPartsInTheBrandingColourAndClickRunsTheHandlerThenDismisses() {
        // The branding goes into ServiceLocator's settings repository, which this dialog uses
        // because its settings argument is null.
        ServiceLocator.getSettingsRepository().setBranding(new Branding("#FF5722", ""));
        List<String> calls = new ArrayList<>();
        // A drawable id is given, so the image shows; true shows the logo, which the all-empty
        // case below hides with false.
        ShakeBottomSheetDialog dialog = new ShakeBottomSheetDialog("Thanks", "Report sent", "OK",
                () -> record(calls, "click"), () -> record(calls, "dismiss"), R.drawable.shake_sdk_ic_logo_small,
                true, null, 0x80, null);

        View view = show(dialog);

        assertEquals("Thanks", ((TextView) view.findViewById(R.id.shake_sdk_dialog_title)).getText().toString());
        assertEquals("Report sent", ((TextView) view.findViewById(R.id.shake_sdk_dialog_message)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.shake_sdk_dialog_image).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.shake_sdk_dialog_logo).getVisibility());
        MaterialButton button = view.findViewById(R.id.shake_sdk_dialog_button);
        assertEquals("OK", button.getText().toString());
        assertEquals(Color.parseColor("#FF5722"), buttonColour(button));

        // One click runs the click handler, then the dismiss handler, and removes the sheet once
        // the main looper is idled.
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("click", "dismiss"), calls);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void messageSheetHidesWhatIsNotGivenAndFallsBackToTheDefaultColour() {
        int defaultColour = application.getColor(R.color.shake_sdk_default_color);
        // The eight-argument constructor with nothing given hides every part, and the button falls
        // back to the SDK's default colour.
        View empty = show(new ShakeBottomSheetDialog(null, null, null, null, null, null, false, null));
        for (int id : new int[]{R.id.shake_sdk_dialog_image, R.id.shake_sdk_dialog_title, R.id.shake_sdk_dialog_message,
                R.id.shake_sdk_dialog_button, R.id.shake_sdk_dialog_logo}) {
            assertEquals(View.GONE, empty.findViewById(id).getVisibility());
        }
        assertEquals(defaultColour, buttonColour(empty.findViewById(R.id.shake_sdk_dialog_button)));

        // A settings repository passed in with an empty Branding also gives the default colour,
        // and a click with no handler still dismisses the sheet.
        SettingsRepository settings = new SettingsRepository();
        settings.setBranding(new Branding());
        ShakeBottomSheetDialog unbranded = new ShakeBottomSheetDialog("Hi", null, "OK", null, null, null, true, settings);
        MaterialButton button = show(unbranded).findViewById(R.id.shake_sdk_dialog_button);
        assertEquals(defaultColour, buttonColour(button));
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(unbranded.isAdded());
    }

    private InspectViewModel inspect(ShakeReport report) {
        // A new ViewModelStore each time means ViewModelProvider never returns a model cached for
        // an earlier report.
        return new ViewModelProvider(new ViewModelStore(), supportFactory(report)).get(InspectViewModel.class);
    }

    private SupportViewModelFactory supportFactory(ShakeReport report) {
        return new SupportViewModelFactory(application, report, ServiceLocator.getNetworkMapper(),
                ServiceLocator.getHasUnreadTicketsUseCase());
    }

    private static List<String> subtitles(List<ListItemBase> items) {
        List<String> subtitles = new ArrayList<>();
        // subList(1, 13) takes the twelve subtitled rows and leaves out the title at 0 and the
        // logo at 13; any other item type in that range would throw ClassCastException.
        for (ListItemBase item : items.subList(1, 13)) {
            subtitles.add(((SubtitledListItem) item).getSubtitle());
        }
        return subtitles;
    }

    /**
     * Returns Unit so that it fits the Kotlin function handlers the dialog takes.
     */
    private static Unit record(List<String> calls, String call) {
        calls.add(call);
        return Unit.INSTANCE;
    }

    private static int buttonColour(MaterialButton button) {
        // Material 1.0.0 colours the shape under the ripple and the insets.
        Drawable shape = button.getBackground();
        // Unwraps layers through their first drawable and wrappers through their inner one until a
        // GradientDrawable is reached; a chain with none ends in ClassCastException.
        while (!(shape instanceof GradientDrawable)) {
            shape = shape instanceof LayerDrawable ? ((LayerDrawable) shape).getDrawable(0) : ((DrawableWrapper) shape).getDrawable();
        }
        // The default colour of the fill's ColorStateList is the colour compared.
        return ((GradientDrawable) shape).getColor().getDefaultColor();
    }

    private static View show(ShakeBottomSheetDialog dialog) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so the sheet's Material views inflate; idling commits the
        // show transaction so getView returns the sheet's view.
        controller.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        dialog.show(controller.setup().get().getSupportFragmentManager(), "message");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.getView();
    }
}
