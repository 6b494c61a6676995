ui_rank_suipian
- Delay -
active: false
- Duration - 
lowMin: 500.0
lowMax: 500.0
- Image Path -
ui_rank_suipian.png
