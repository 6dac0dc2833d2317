package com.syvolin.goods.train.client.ui.home.accountBook.fragment

private fun ExpenseFragment.observeFileList() {
    accountModel.fileLiveData.observe(viewLifecycleOwner) { list ->
        list?.let {
            // Appends rather than replaces, so every emission adds to the existing pictures.
            picList.addAll(it)
            addAdapter.notifyDataSetChanged()
        }
    }
}
