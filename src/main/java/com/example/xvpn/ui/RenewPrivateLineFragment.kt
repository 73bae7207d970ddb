/*
 * Lets the user renew a set of private lines. onCreateView binds the lines, day options and pay
 * types to three grids and subscribes to the view model's order, pay type, pay and status live
 * data. onResume re-requests the buy list and pay types, then recomputes the price. amount
 * multiplies the lines' summed price by the selected day count and that day's zk factor, then
 * updates the price, discount and svip views. Each listener and observer is built with this
 * fragment.
 */
package com.example.xvpn.ui

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.andy.ae8a3c20.R
import com.example.app.BaseFragment
import com.example.xvpn.adapter.BuyPrivateLineDayAdapter
import com.example.xvpn.adapter.PayTypeLineAdapter
import com.example.xvpn.adapter.RenewPrivateLineProAdapter
import com.example.xvpn.databinding.FragmentRenewPrivateLineBinding
import com.example.xvpn.entity.LineEntity
import com.example.xvpn.entity.PayTypeEntity
import com.example.xvpn.view.SpacingItemDecoration
import com.example.xvpn.viewmodel.RenewBuyListCallback
import com.example.xvpn.viewmodel.RenewPayTypeListCallback
import com.example.xvpn.viewmodel.RenewPrivateLineViewModel

class RenewPrivateLineFragment(val lineList: List<LineEntity>) : BaseFragment() {
    lateinit var binding: FragmentRenewPrivateLineBinding
    lateinit var viewModel: RenewPrivateLineViewModel
    lateinit var dayAdapter: BuyPrivateLineDayAdapter
    lateinit var payTypeAdapter: PayTypeLineAdapter
    var payType: PayTypeEntity? = null
    lateinit var payResultLauncher: ActivityResultLauncher<Intent>
    var orderId: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // registerForActivityResult must be called before the fragment is started, so the launcher
        // is registered here rather than when a payment begins.
        payResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PayResultCallback(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(LayoutInflater.from(baseActivity()), R.layout.fragment_renew_private_line, container, false)
        // Converts 5 dp to whole pixels for the screen density. The result is used for both
        // spacings of the day and pay type grids.
        val space = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics).toInt()
        binding.gvPro.adapter = RenewPrivateLineProAdapter(baseActivity(), lineList)
        binding.gvDay.addItemDecoration(SpacingItemDecoration(space, space, null))
        // dayAdapter must exist before onResume calls amount, which reads its selection.
        dayAdapter = BuyPrivateLineDayAdapter(requireContext(), app.privateLineDataEntity?.daysEntityList, 0, DaySelectListener(this))
        binding.gvDay.adapter = dayAdapter

        binding.gvPayType.addItemDecoration(SpacingItemDecoration(space, space, null))
        payTypeAdapter = PayTypeLineAdapter(baseActivity(), null, 0, null)
        binding.gvPayType.adapter = payTypeAdapter

        binding.tvQuan.setOnClickListener(QuanClickListener(this))
        binding.tvSubmit.setOnClickListener(RenewSubmitClickListener(this))

        // Scoped to this fragment. Observers use viewLifecycleOwner, so they stop when the view is
        // destroyed.
        viewModel = ViewModelProvider(this)[RenewPrivateLineViewModel::class.java]
        observeExpire(viewModel, viewLifecycleOwner)
        viewModel.orderLiveData.observe(viewLifecycleOwner, OrderObserver(this))
        viewModel.payTypeLiveData.observe(viewLifecycleOwner, PayTypeObserver(this))
        viewModel.payLiveData.observe(viewLifecycleOwner, PayObserver(this))
        viewModel.statusLiveData.observe(viewLifecycleOwner, StatusObserver(this))
        return binding.mRoot
    }

    override fun onResume() {
        super.onResume()
        // Both requests are sent on every resume, not only the first. amount is rerun so the price
        // matches the current day selection.
        viewModel.buyModel.buyList(RenewBuyListCallback(viewModel))
        viewModel.buyModel.payTypeList(app.userEntity?.accessToken, RenewPayTypeListCallback(viewModel))
        amount()
    }

    /**
     * Example: line prices 10 and 15 sum to 25. With 30 days and zk 0.8 the result is 25 × 30 ×
     * 0.8 = 600.00, shown as ￥600.0 because the rounded value passes through Float.
     */
    fun amount() {
        var price = 0f
        var svip = true
        lineList.forEach {
            price += it.proEntity.price
            // A single line with svip 0 clears the flag, which later shows layoutSvip. An empty
            // list keeps the flag true with a price of 0.
            if (it.proEntity.svip == 0) svip = false
        }
        val entity = dayAdapter.getSelected()
        entity?.let {
            // The product is rounded half up to two decimals before conversion back to Float.
            val amount = java.math.BigDecimal(price.toDouble())
                .multiply(java.math.BigDecimal(it.day))
                .multiply(java.math.BigDecimal(it.zk.toDouble()))
                .setScale(2, java.math.BigDecimal.ROUND_HALF_UP)
                .toFloat()
            binding.tvAmount.text = "￥$amount"
            // A zk below 1 counts as a discount and is shown as zk times ten, so 0.8 appears as
            // 8.0 before the suffix.
            if (it.zk < 1) {
                binding.tvDiscount.visibility = View.VISIBLE
                binding.tvDiscount.text = "${it.zk * 10}折"
            } else {
                binding.tvDiscount.visibility = View.GONE
            }
            if (!svip) binding.layoutSvip.visibility = View.VISIBLE
            else binding.layoutSvip.visibility = View.GONE
        } ?: run {
            binding.tvAmount.text = "￥0.00"
            binding.tvDiscount.visibility = View.GONE
        }
    }
}
