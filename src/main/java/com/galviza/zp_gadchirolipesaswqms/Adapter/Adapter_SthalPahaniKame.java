/*
 * Binds each site visit into a list_item_sthalpahanikame row through Adapter_List. It adds six
 * media links, five photos and then the video, each visible only when the visit has that item and
 * each routed to its own callback. Row taps still go through the base listener, which
 * setOnItemClickListener sets together with the media listener. Searching matches the visit's
 * details and remarks text.
 */
package com.galviza.zp_gadchirolipesaswqms.Adapter;

import android.content.Context;
import android.view.View;

import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_VisitedWork;
import com.galviza.zp_gadchirolipesaswqms.R;

import java.util.List;

/**
 * The site visits of one work: date, level, details, remarks, progress and status, with a link for
 * each of the first five photos and the video that the visit holds. A row tap opens the visit.
 */
public class Adapter_SthalPahaniKame extends Adapter_List<Pojo_VisitedWork> {

    public interface OnItemClickListener extends ItemClick<Pojo_VisitedWork> {
        void onPhotoViewClick(View view, Pojo_VisitedWork obj, int position);

        void onPhotoTwoViewClick(View view, Pojo_VisitedWork obj, int position);

        void onPhotoThreeViewClick(View view, Pojo_VisitedWork obj, int position);

        void onPhotoFourViewClick(View view, Pojo_VisitedWork obj, int position);

        void onPhotoFiveViewClick(View view, Pojo_VisitedWork obj, int position);

        void onVedioViewClick(View view, Pojo_VisitedWork obj, int position);
    }

    /**
     * The same object as the base listener, kept with the wider type so the media callbacks can be
     * reached; it is null until setOnItemClickListener runs.
     */
    private OnItemClickListener listener;

    public Adapter_SthalPahaniKame(Context ctx, List<Pojo_VisitedWork> pojo_visitedWorks) {
        super(ctx, pojo_visitedWorks, R.layout.list_item_sthalpahanikame);
    }

    /**
     * Sets both fields; calling setListener alone would leave every media link inert.
     */
    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        listener = mItemClickListener;
        setListener(mItemClickListener);
    }

    @Override
    protected void bind(View row, final Pojo_VisitedWork visit, final int position) {
        setText(row, R.id.list_sitevistdate, visit.getDate());
        setText(row, R.id.list_txtviewworkstatus, visit.getLevelName());
        setText(row, R.id.list_txtview_tapshil, visit.getvIsitTapshil());
        setText(row, R.id.list_txtview_shera, visit.getShera());
        // Progress gets " %" appended, so 40 shows as "40 %".
        setText(row, R.id.list_txtview_pragati, visit.getBhautikPragati() + " %");
        setText(row, R.id.list_txtview_status, visit.getStatus());

        // The first photo and the video read boolean fields. Photos two to five compare their text
        // with "true", so null or any other text hides the link. The order must match ids below.
        boolean[] shown = {visit.isPhoto, "true".equals(visit.getIsPhoto2()), "true".equals(visit.getIsPhoto3()),
                "true".equals(visit.getIsPhoto4()), "true".equals(visit.getIsPhoto5()), visit.isVideo};
        int[] ids = {R.id.txtview_photo, R.id.txtview_phototwo, R.id.txtview_photothree, R.id.txtview_photofour,
                R.id.txtview_photofive, R.id.txtview_vedio};
        // Index i ties shown[i], ids[i] and switch case i together: i = 3 is the fourth photo and
        // i = 5 is the video.
        for (int i = 0; i < ids.length; i++) {
            final int which = i;
            View link = row.findViewById(ids[i]);
            // Visibility is set both ways on each bind because rows are reused, and a previous
            // visit may have hidden the link.
            link.setVisibility(shown[i] ? View.VISIBLE : View.GONE);
            link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so one set after binding still receives
                    // taps.
                    if (listener == null) {
                        return;
                    }
                    switch (which) {
                        case 0: listener.onPhotoViewClick(v, visit, position); break;
                        case 1: listener.onPhotoTwoViewClick(v, visit, position); break;
                        case 2: listener.onPhotoThreeViewClick(v, visit, position); break;
                        case 3: listener.onPhotoFourViewClick(v, visit, position); break;
                        case 4: listener.onPhotoFiveViewClick(v, visit, position); break;
                        default: listener.onVedioViewClick(v, visit, position);
                    }
                }
            });
        }
    }

    @Override
    protected String searchText(Pojo_VisitedWork visit) {
        return (visit.getvIsitTapshil() + " " + visit.getShera()).toLowerCase();
    }
}
