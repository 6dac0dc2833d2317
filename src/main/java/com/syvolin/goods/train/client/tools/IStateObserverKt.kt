package com.syvolin.goods.train.client.tools
