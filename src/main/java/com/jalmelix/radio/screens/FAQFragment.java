package com.jalmelix.radio.screens;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmelix.radio.base.BaseFragment;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.utils.CommanData;
import com.jalmelix.radio.utils.CustomWidgets.TypefacedTextView;

/**
 * FAQ page of the T&C / FAQ tabs, with a tappable contact address.
 */
public class FAQFragment extends BaseFragment {

    @BindView(R.id.lbl_mail_id)
    protected TypefacedTextView lblEmailID;

    public FAQFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faq, container, false);
        // Must run before lblEmailID is touched; it is null until bound.
        ButterKnife.bind(this, view);

        // Show the contact address in a highlighted colour
        String encodedEmail = "\t Email : support@mail.example".replace("support@mail.example", "<font color='#2F40E6'>support@mail.example</font>");
        lblEmailID.setText(Html.fromHtml(encodedEmail));
        return view;
    }

    @OnClick(R.id.lbl_mail_id)
    public void onEmailClick() {
        CommanData.sendContactUSMail(getActivity());
    }
}
