/*
 * Shows one assurance as a header row followed by one row per description entry. getItemCount adds
 * one to the description count, and getItemViewType gives type 0 to position 0 and type 1 to every
 * other position. onCreateViewHolder inflates the matching holder for each type. Binding the
 * header loads the image with Picasso and splits the assurance text between a normal title and a
 * bold title. Binding a detail row reads description entry position minus one and shows its
 * details either as plain text or, through loadHtml, in a styled web view.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.AssuranceDetailsResponseModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.FontTextViewWrap;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class AssuranceDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * May be null, in which case the list is empty; otherwise its description list must be
     * non-null, because getItemCount reads its size.
     */
    private AssuranceDetailsResponseModel.AssuranceDetailData detailData;

    public AssuranceDetailAdapter(Context context, AssuranceDetailsResponseModel.AssuranceDetailData detailData) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.detailData = detailData;
    }

    /**
     * Wraps an HTML fragment in a page whose style block defines two font faces from the app
     * assets, using the light face for the body and the bold face for strong text, and loads the
     * result into the given web view.
     */
    private void loadHtml(WebView mWebView, String htmlString) {
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.clearCache(true);
        mWebView.setSoundEffectsEnabled(false);
        mWebView.setBackgroundColor(0x00000000);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.requestFocus();
        String htmlDummy = "<html>\n" +
                "<head>\n" +
                "<style type=\"text/css\">\n" +
                "@font-face \n" + "{\n" + "font-family: GOTHAM_NORMAL;\n" +
                "src: url(\"file:///android_asset/fonts/GOTHAMHTF-LIGHT_0.OTF\");\n" +
                "font-weight: normal;\n" + "font-style: normal;\n" + "}\n" +
                "@font-face \n" +
                "{\n" + "font-family: GOTHAM_BOLD;\n" +
                "src: url(\"file:///android_asset/fonts/GOTHAMHTF-BOLD_0.OTF\");\n" +
                "font-weight: normal;\n" + "font-style: bold;\n" + "}\n" +
                "body {\n" + "font-family: GOTHAM_NORMAL;\n" + "}\n" +
                "strong{\n" + "font-family: GOTHAM_BOLD;\n" + "font-weight: bold;\n" + "}\n"
                + "</style>\n" + "</head>\n" + "<body>\n" + "HTML_TO_REPLACE\n" + "</body>\n" + "</html>";
        // Every occurrence of the placeholder is replaced by the fragment as is, with no escaping,
        // so its markup becomes part of the body.
        String htmlStrings = htmlDummy.replace("HTML_TO_REPLACE", htmlString);
        mWebView.loadDataWithBaseURL(null, htmlStrings, "text/html", "utf-8", null);
    }

    @Override
    public int getItemCount() {
        if (detailData == null)
            return 0;
        // Example: three description entries give four rows, with positions 1 to 3 mapping to
        // entries 0 to 2.
        return detailData.getDescription().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return 0;
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHAssuranceImage) {
            RequestCreator builder = Picasso.get().load(detailData.getUrl());
            builder.into(((VHAssuranceImage) holder).assuranceImageIV);

            String s = detailData.getText();

            // Splits on runs of whitespace; a text made only of whitespace yields no words, and
            // leading whitespace yields an empty first word.
            String[] words = s.split("\\s+");
            // The leading words go to the title (two if both contain letters, else three), the rest to the bold line
            if (words.length > 2) {
                ((VHAssuranceImage) holder).titleBold.setText("");
                // Example: "Lifetime Exchange Policy for Gold" sets the title to "Lifetime
                // Exchange" and the bold line to " Policy for Gold", with a leading space because
                // each remaining word is appended after one.
                if ((words[0].matches(".*[a-zA-Z]+.*")) && (words[1].matches(".*[a-zA-Z]+.*"))) {
                    ((VHAssuranceImage) holder).title.setText(words[0] + " " + words[1]);
                    // Appending one word at a time re-reads the text view, so the bold line must
                    // be cleared first, as it is above, or a recycled holder would keep its old
                    // words.
                    for (int i = 2; i <= words.length - 1; i++) {
                        ((VHAssuranceImage) holder).titleBold.setText(((VHAssuranceImage) holder).titleBold.getText().toString() + " " + words[i]);
                    }
                } else {
                    ((VHAssuranceImage) holder).title.setText(words[0] + " " + words[1] + " " + words[2]);
                    // Example: "100% Pure Gold Jewellery" fails the letter check on "100%", so the
                    // title becomes "100% Pure Gold" and the bold line becomes " Jewellery".
                    for (int i = 3; i <= words.length - 1; i++) {
                        ((VHAssuranceImage) holder).titleBold.setText(((VHAssuranceImage) holder).titleBold.getText().toString() + " " + words[i]);
                    }
                }

            } else {
                // With no words, both views keep what they showed before; with two words, each
                // view takes one; a single word hides the bold line.
                if (words.length == 0) {
                } else if (words.length > 1) {
                    ((VHAssuranceImage) holder).title.setText(words[0]);
                    ((VHAssuranceImage) holder).titleBold.setText(words[1]);
                } else {
                    ((VHAssuranceImage) holder).title.setText(words[0]);
                    ((VHAssuranceImage) holder).titleBold.setVisibility(View.GONE);
                }
            }


        } else if (holder instanceof VHAssuranceDetail) {
            // Detail rows are offset by one because the header occupies position 0.
            if (detailData.getDescription().get(position - 1).getHeading() != null) {
                ((VHAssuranceDetail) holder).assuranceHeadingTV.setVisibility(View.VISIBLE);
                ((VHAssuranceDetail) holder).assuranceHeadingTV.setText(detailData.getDescription().get(position - 1).getHeading());
            } else {
                ((VHAssuranceDetail) holder).assuranceHeadingTV.setVisibility(View.GONE);
            }
            // A null or empty details string hides both the text view and the web view, so only
            // the heading, if any, remains.
            if (detailData.getDescription().get(position - 1).getDetails() != null && (!detailData.getDescription().get(position - 1).getDetails().isEmpty())) {
                // Details without a heading that contain HTML are shown in the web view
                if ((detailData.getDescription().get(position - 1).getHeading() != null && (!detailData.getDescription().get(position - 1).getHeading().isEmpty()) ||
                        !MGDUtils.containsHtmlTags(detailData.getDescription().get(position - 1).getDetails())))  {
                    ((VHAssuranceDetail) holder).htmlWebView.setVisibility(View.GONE);
                    ((VHAssuranceDetail) holder).assuranceDetailTV.setVisibility(View.VISIBLE);
                    ((VHAssuranceDetail) holder).assuranceDetailTV.setText(detailData.getDescription().get(position - 1).getDetails());
                } else {
                    ((VHAssuranceDetail) holder).htmlWebView.setVisibility(View.VISIBLE);
                    ((VHAssuranceDetail) holder).assuranceDetailTV.setVisibility(View.GONE);
                    // Example: an entry with no heading, or an empty one, and details for which
                    // containsHtmlTags reports tags goes to the web view; the same details under a
                    // non-empty heading go to the plain text view instead.
                    loadHtml(((VHAssuranceDetail) holder).htmlWebView, detailData.getDescription().get(position - 1).getDetails());
                }
            } else {
                ((VHAssuranceDetail) holder).assuranceDetailTV.setVisibility(View.GONE);
                ((VHAssuranceDetail) holder).htmlWebView.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0)
            return new VHAssuranceImage(inflater.inflate(R.layout.item_assurance_image, parent, false));
        return new VHAssuranceDetail(inflater.inflate(R.layout.item_assurance_detail, parent, false));
    }

    /**
     * Static holder, so it keeps no reference to the adapter instance.
     */
    public static class VHAssuranceImage extends RecyclerView.ViewHolder {

        @BindView(R.id.assurance_title)
        FontTextViewWrap title;
        @BindView(R.id.tv_promise_description_bold)
        FontTextViewWrap titleBold;
        @BindView(R.id.assurance_image)
        ImageView assuranceImageIV;

        public VHAssuranceImage(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for detail rows; a text view and a web view are both bound so binding can show
     * whichever suits the entry.
     */
    public static class VHAssuranceDetail extends RecyclerView.ViewHolder {
        @BindView(R.id.assurance_heading)
        FontTextView assuranceHeadingTV;
        @BindView(R.id.assurance_detail)
        FontTextView assuranceDetailTV;
        @BindView(R.id.assurance_html_WebView)
        WebView htmlWebView;;

        public VHAssuranceDetail(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
