/*
 * Step-tracking callback for FootprintsFragment. On success it tells the fragment's view model to
 * show the location hint; denial does nothing.
 */
package app.footprints;

import com.prisavia.location.utils.StepCounterUtils;

public class PermissionGrantCallback implements StepCounterUtils.StepCallback {


    public final FootprintsFragment f;


    public PermissionGrantCallback(FootprintsFragment footprintsFragment) {
        this.f = footprintsFragment;
    }

    @Override
    public void onSuccess() {

        f.viewModel.showLocationHint();
    }

    @Override
    public void onDenied() {
    }
}
