/*
 * Edits invoice details (a heading, the content, and a normal or VAT type) and hands them back by
 * posting an InvoiceBean on the default EventBus, then closes. An "invoice" extra fills the form
 * in, mapping the stored type string back to the matching radio button. There is no presenter, so
 * the caller receives the result only through that event.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.norrerix.ixmerex.baselib.utils.KeyboardUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.InvoiceBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 填写发票
 */
public class InvoiceActivity extends BaseActivity {

    @BindView(R.id.input_invoice_content)
    EditText etInvoiceContent;
    @BindView(R.id.input_invoice_head)
    EditText etInvoiceHead;
    @BindView(R.id.yhj_invoice_rg)
    RadioGroup rg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        initView();
    }

    @Override
    public void initView() {
        initTitle();
        getInvoice();
    }

    private void initTitle() {
        setTitle(getString(R.string.set_invoice_info));
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        setRightText(getString(R.string.finish)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commit();
            }
        });
    }

    private void commit() {
        // Both texts are trimmed, so input made only of spaces becomes empty. No field is
        // required, and empty values are posted as they are.
        String head = etInvoiceHead.getText().toString().trim();
        String content = etInvoiceContent.getText().toString().trim();
        InvoiceBean invoiceBean = new InvoiceBean();
        invoiceBean.setContent(content);
        invoiceBean.setHead(head);
        // The checked radio id picks one of two type strings. With neither button checked, the
        // type is never set on the bean. getInvoice matches these same two strings, so the two
        // places must stay in step.
        switch (rg.getCheckedRadioButtonId()) {
            case R.id.invoice_normal:
                invoiceBean.setInvoiceType("普通");
                break;
            case R.id.invoice_value_added_tax:
                invoiceBean.setInvoiceType("增值");
                break;
        }
        // The bean is posted before finish. This screen does not wait for any answer.
        EventBus.getDefault().post(invoiceBean);
        finish();
    }

    public void getInvoice() {
        InvoiceBean invoiceBean = (InvoiceBean) getIntent().getSerializableExtra("invoice");
        if (invoiceBean != null) {
            // Calling equals on the literal means a null type simply fails to match. An unknown
            // type leaves the group's current selection unchanged.
            if ("普通".equals(invoiceBean.getInvoiceType())) {
                rg.check(R.id.invoice_normal);
            } else if ("增值".equals(invoiceBean.getInvoiceType())) {
                rg.check(R.id.invoice_value_added_tax);
            }
            etInvoiceContent.setText(invoiceBean.getContent());
            etInvoiceHead.setText(invoiceBean.getHead());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Lets KeyboardUtil handle the soft keyboard for the two inputs on every touch, then
        // dispatches as usual.
        KeyboardUtil.hideKeyboard(ev, etInvoiceContent, etInvoiceHead);
        return super.dispatchTouchEvent(ev);
    }
}
