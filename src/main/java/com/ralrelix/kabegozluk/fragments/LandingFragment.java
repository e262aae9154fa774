/*
 * Shows one page of an onboarding pager. newInstance stores the page index in the fragment's
 * argument bundle, and onCreate reads it back into pageIndex. onCreateView inflates the shared
 * landing layout, then onViewCreated looks up the image, title and body views and fills them for
 * page 0, 1 or 2. Any other index leaves the views as the layout defines them.
 */
package com.ralrelix.kabegozluk.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrelix.kabegozluk.R;

public class LandingFragment extends Fragment {
    /**
     * Bundle key under which newInstance stores the page index and onCreate reads it.
     */
    private static final String ARG_PAGE_INDEX = "param1";
    private int pageIndex;

    ImageView image;
    TextView textTitle;
    TextView textBody;
    public LandingFragment() {
        // Required empty public constructor
    }

    /**
     * The index goes through setArguments rather than a constructor parameter because Android
     * rebuilds a fragment with the empty constructor and restores its arguments, so the page
     * survives recreation.
     */
    public static LandingFragment newInstance(int pageIndex) {
        LandingFragment fragment = new LandingFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE_INDEX, pageIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments pageIndex stays 0, so a bare constructor shows the first page.
        if (getArguments() != null) {
            pageIndex = getArguments().getInt(ARG_PAGE_INDEX);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_landing, container, false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views are looked up here, after inflation, so these fields stay null until
        // onViewCreated runs.
        image = view.findViewById(R.id.landing_image);
        textTitle = view.findViewById(R.id.landing_text);
        textBody = view.findViewById(R.id.landing_body_text);
        // Pages 0 to 2 each set their own drawable, title and body; an index outside that range
        // changes nothing.
        if (pageIndex == 0){
            image.setImageResource(R.drawable.ic_landing1);
            textTitle.setText("Hoşgeldiniz");
            textBody.setText("Kâbe Gözlük hesabınızı oluşturmak için sonraki sayfalara devam edin.");
        }
        else if (pageIndex == 1){
            image.setImageResource(R.drawable.ic_landing2);
            textTitle.setText("360 Derece Video");
            textBody.setText("360 derece hazırlanmış videoları telefonunuza indirerek internetiniz olmasa bile izleyebilirsiniz.");
        }
        else if (pageIndex == 2) {
            image.setImageResource(R.drawable.ic_landing3);
            textTitle.setText("Görüntü Seçenekleri");
            textBody.setText("Ayarlar bölümünden görüntü seçeneklerine ulaşabilir, size uygun olanı seçebilirsiniz. Daha iyi bir görüntü kalitesi ile izlemek için 'Standart 4K' seçeneğini işaretlemeniz önerilir.");
        }
    }
}
